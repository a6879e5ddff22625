package model;

/** One banner page: its picture, its title and the link it opens. */
public class BannerItem {
    public String url;
    public String imageUrl;
    public String title;
}
