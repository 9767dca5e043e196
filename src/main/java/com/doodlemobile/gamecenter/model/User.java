/*
 * Serializable data holder for one player's profile: identifiers, contact and social IDs, avatar
 * state, timestamps, level and experience counters. Each field is read and written through a
 * matching getter and setter, with no checks or derived values.
 */
package com.doodlemobile.gamecenter.model;

import java.io.Serializable;

/**
 * Since no serialVersionUID is declared, Java derives one from the class structure, so adding,
 * removing or retyping a field makes previously serialized instances fail to deserialize.
 */
public class User implements Serializable {
 
  private long avatartimestamp;
  
  /**
   * Boxed Long, unlike the primitive counters, so it can hold null; unboxing a null value into a
   * long throws NullPointerException.
   */
  private Long createtime;
  
  private String emailaddress;
  
  private String facebookid;
  
  private boolean hasavatar;
  
  private Long lastlogintime;
  
  /**
   * level, xp, nextXP and totalXP are stored independently and nothing here keeps them consistent,
   * so callers must update related values together.
   */
  private long level;
 
  private String macaddress;
  
  private long nextXP;
  
  private long totalXP;
  
  private String twitterid;
  
  private String userid;
  
  private String username;
  
  private long xp;

  public long getAvatartimestamp()
  {
    return this.avatartimestamp;
  }

  public Long getCreatetime()
  {
    return this.createtime;
  }

  public String getEmailaddress()
  {
    return this.emailaddress;
  }

  public String getFacebookid()
  {
    return this.facebookid;
  }

  public Long getLastlogintime()
  {
    return this.lastlogintime;
  }

  public long getLevel()
  {
    return this.level;
  }

  public String getMacaddress()
  {
    return this.macaddress;
  }

  public long getNextXP()
  {
    return this.nextXP;
  }

  public long getTotalXP()
  {
    return this.totalXP;
  }

  public String getTwitterid()
  {
    return this.twitterid;
  }

  public String getUserid()
  {
    return this.userid;
  }

  public String getUsername()
  {
    return this.username;
  }

  public long getXp()
  {
    return this.xp;
  }

  public boolean isHasavatar()
  {
    return this.hasavatar;
  }

  public void setAvatartimestamp(long avatartimestamp)
  {
    this.avatartimestamp = avatartimestamp;
  }

  public void setCreatetime(Long createtime)
  {
    this.createtime = createtime;
  }

  public void setEmailaddress(String emailaddress)
  {
    this.emailaddress = emailaddress;
  }

  public void setFacebookid(String facebookid)
  {
    this.facebookid = facebookid;
  }

  public void setHasavatar(boolean hasavatar)
  {
    this.hasavatar = hasavatar;
  }

  public void setLastlogintime(Long lastlogintime)
  {
    this.lastlogintime = lastlogintime;
  }

  public void setLevel(long level)
  {
    this.level = level;
  }

  public void setMacaddress(String macaddress)
  {
    this.macaddress = macaddress;
  }

  public void setNextXP(long nextXP)
  {
    this.nextXP = nextXP;
  }

  public void setTotalXP(long totalXP)
  {
    this.totalXP = totalXP;
  }

  public void setTwitterid(String twitterid)
  {
    this.twitterid = twitterid;
  }

  public void setUserid(String userid)
  {
    this.userid = userid;
  }

  public void setUsername(String username)
  {
    this.username = username;
  }

  /**
   * Stores the value as given; negative or out-of-range numbers are accepted.
   */
  public void setXp(long xp) {
    this.xp = xp;
  }
}
