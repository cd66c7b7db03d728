package model;

/**
 * Marker shared by the app.geometry data holders; it declares no members.
 */
public interface Model {}
