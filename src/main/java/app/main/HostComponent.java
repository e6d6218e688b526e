package app.main;

// Marker type the activity's generated component is cast through before injection.
public interface HostComponent {
}
