package pattern.editor;

/**
 * Read-only view of the editor's pattern fields, implemented by the new-pattern and edit-pattern
 * states.
 */
public interface EditorState {
    String getPatternDescription();

    String getPatternName();

    String getStates();

    boolean[] getTileMask();

    boolean isExcludeNumbers();

    boolean isFreeSpace();
}
