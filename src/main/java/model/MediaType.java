package model;

/**
 * The screen a main-screen tile opens once the media permissions are granted.
 */
public enum MediaType {
    VIDEO,
    PHOTO,
    GAME
}
