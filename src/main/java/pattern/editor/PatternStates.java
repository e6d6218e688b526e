/*
 * Decodes an editor state's states string into a boolean tile mask with PATTERN_TILES entries.
 */
package pattern.editor;

import net.fenrero.bingocaller.data.repository.db.PatternEntity;

public abstract class PatternStates {
    public static boolean[] tilesOf(EditorState editorState) {
        boolean[] tiles = new boolean[PatternEntity.Companion.getPATTERN_TILES()];
        int tileCount = PatternEntity.Companion.getPATTERN_TILES();
        // getStates is called on each pass. Any character other than '1' leaves the tile false;
        // for example, "0110..." gives tiles 1 and 2.
        for (int i = 0; i < tileCount; i++) {
            // a '1' in the states string marks a selected tile
            if (editorState.getStates().charAt(i) == '1') {
                tiles[i] = true;
            }
        }
        return tiles;
    }
}
