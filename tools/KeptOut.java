import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Source step of the build (run as a single-file program:
 * {@code java tools/KeptOut.java BASEDIR TARGET}): copies src/main/java into TARGET/kept-in,
 * leaving out every file or folder named in BASEDIR/kept-out.txt (paths relative to
 * src/main/java, one per line, '#' starts a comment). Both compilers read TARGET/kept-in, so the
 * one list is honoured by Kotlin and by javac alike.
 */
public class KeptOut {
  public static void main(String[] a) throws IOException {
    Path base = Paths.get(a[0]), src = base.resolve("src/main/java"), out = Paths.get(a[1], "kept-in");
    List<String> out_ = new ArrayList<>();
    for (String l : Files.readAllLines(base.resolve("kept-out.txt"))) {
      l = l.replaceAll("#.*", "").trim();
      if (!l.isEmpty()) out_.add(l.replaceAll("/+$", ""));
    }
    Set<String> unused = new TreeSet<>(out_);
    if (Files.exists(out))
      try (Stream<Path> s = Files.walk(out)) {
        s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
      }
    int n = 0;
    try (Stream<Path> s = Files.walk(src)) {
      for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
        String rel = src.relativize(p).toString().replace('\\', '/');
        String hit = out_.stream().filter(x -> rel.equals(x) || rel.startsWith(x + "/")).findFirst().orElse(null);
        if (hit != null) { unused.remove(hit); continue; }
        Path to = out.resolve(rel);
        Files.createDirectories(to.getParent());
        Files.copy(p, to);
        n++;
      }
    }
    if (!unused.isEmpty()) {
      System.err.println("kept-out.txt names paths that do not exist: " + unused);
      System.exit(1);
    }
    System.out.println("kept-out: " + n + " files in the build, " + out_.size() + " entries kept out");
  }
}
