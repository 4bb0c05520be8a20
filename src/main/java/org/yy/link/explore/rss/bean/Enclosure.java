/*
 * Holds enclosure fields; a type starting with "audio" marks it as audio.
 */
package org.yy.link.explore.rss.bean;

public class Enclosure {
  public String length;
  public String type;
  public String url;

  public boolean isAudio() {
    return type != null && type.startsWith("audio");
  }
}
