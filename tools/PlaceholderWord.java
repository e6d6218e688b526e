import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

/**
 * Dev helper: writes a placeholder PNG at xxhdpi (3 px a dp), one solid shape with a word on it,
 * for a button that has no word ("|" breaks the word into lines). The word is drawn in TEXT
 * (RRGGBB), or cut out of the shape ("cut") where the view tints its icon.
 * usage: java tools/PlaceholderWord.java OUT.png WIDTH_DP HEIGHT_DP RRGGBB square|round WORD TEXT|cut
 */
public class PlaceholderWord {
    public static void main(String[] a) throws Exception {
        int w = Integer.parseInt(a[1]) * 3, h = Integer.parseInt(a[2]) * 3;
        String[] lines = a[5].split("\\|");
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(Integer.parseInt(a[3], 16)));
        if (a[4].equals("round")) g.fillRoundRect(0, 0, w, h, Math.min(w, h), Math.min(w, h));
        else g.fillRect(0, 0, w, h);
        // The largest bold size whose lines fit in 84 % of the width and 70 % of the height.
        FontRenderContext context = g.getFontRenderContext();
        Font font = new Font("DejaVu Sans Condensed", Font.BOLD, 1);
        for (int size = 1; ; size++) {
            Font bigger = new Font(font.getName(), Font.BOLD, size);
            double widest = 0;
            for (String line : lines) widest = Math.max(widest, bigger.getStringBounds(line, context).getWidth());
            if (widest > w * 0.84 || bigger.getLineMetrics(a[5], context).getHeight() * lines.length > h * 0.7) break;
            font = bigger;
        }
        if (a[6].equals("cut")) g.setComposite(AlphaComposite.Clear);
        else g.setColor(new Color(Integer.parseInt(a[6], 16)));
        float ascent = font.getLineMetrics(a[5], context).getAscent();
        float lineHeight = ascent + font.getLineMetrics(a[5], context).getDescent();
        float top = (h - lineHeight * lines.length) / 2;
        for (int i = 0; i < lines.length; i++) {
            Rectangle2D bounds = font.getStringBounds(lines[i], context);
            g.fill(font.createGlyphVector(context, lines[i]).getOutline((float) (w - bounds.getWidth()) / 2, top + i * lineHeight + ascent));
        }
        g.dispose();
        ImageIO.write(image, "png", new File(a[0]));
    }
}
