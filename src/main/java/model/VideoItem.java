package model;

/**
 * One device video of the video grid: its file path and whether it is selected.
 */
public final class VideoItem {
    public String path;
    public boolean selected;
}
