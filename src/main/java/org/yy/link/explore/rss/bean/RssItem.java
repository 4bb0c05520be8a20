/*
 * Holds one RSS item and derives its audio link and poster image from the enclosure and the image
 * fields.
 */
package org.yy.link.explore.rss.bean;

import android.text.TextUtils;

public class RssItem {
  public String title;
  public String link;
  public String pubDate;
  public String source;
  public Enclosure enclosure;

  public String image;
  public String thumb;
  public String descriptionImg;

  /**
   * Null unless isAudio holds, which also guarantees enclosure is non-null here.
   */
  public String getAudio() {
    return isAudio() ? enclosure.url : null;
  }

  /**
   * Returns the first non-empty source: an image-typed enclosure URL, then image, thumb,
   * descriptionImg, else null; an audio enclosure with empty image but a set thumb yields thumb.
   */
  public String getPoster() {
    if (enclosure != null && enclosure.type != null && enclosure.type.startsWith("image") && !TextUtils.isEmpty(enclosure.url)) {
      return enclosure.url;
    }
    if (!TextUtils.isEmpty(image)) {
      return image;
    }
    if (!TextUtils.isEmpty(thumb)) {
      return thumb;
    }
    if (!TextUtils.isEmpty(descriptionImg)) {
      return descriptionImg;
    }
    return null;
  }

  public boolean isAudio() {
    return enclosure != null && enclosure.isAudio();
  }
}
