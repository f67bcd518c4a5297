package core;

/** Marker interface for model types; it declares nothing. */
public interface ModelBase {
}
