/*
 * Request body that LinkApi.get posts, carrying a folder, source and label filters, and a page
 * number.
 */
package org.yy.link.link.api.bean;

import java.util.List;

public class LinkBody {

  /** 当前请求的文件夹 */
  public String file;

  /** 筛选的源 */
  public List<String> sources;

  /** 筛选的标签 */
  public List<String> labels;

  /** 当前请求的页码 */
  public int page;

}
