/*
 * Pairs a list position with the image url for a leaderboard avatar view.
 */
package com.doodlemobile.gamecenter;

/**
 * Tag stored on a leaderboard avatar view; url is what loadImage fetches.
 */
final class LeaderBoardImageTag
{
  private int position;
  public String url;

  public LeaderBoardImageTag(int position, String url)
  {
    this.position = position;
    this.url = url;
  }
}
