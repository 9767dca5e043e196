package com.doodlemobile.gamecenter;

/**
 * Tag stored on a leaderboard avatar view; url is what loadImage fetches.
 */
final class ImageTag2
{
  private int position;
  public String url;

  public ImageTag2(int position, String url)
  {
    this.position = position;
    this.url = url;
  }
}
