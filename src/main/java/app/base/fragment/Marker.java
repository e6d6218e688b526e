/*
 * An empty interface: it declares no members and adds no behavior.
 */
package app.base.fragment;

public interface Marker {
}
