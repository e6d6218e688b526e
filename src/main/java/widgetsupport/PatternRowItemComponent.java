package widgetsupport;

/**
 * Hilt's injector entry point of the PatternRowItem widget (it has no members to inject); the view
 * component implements it.
 */
public interface PatternRowItemComponent {
}
