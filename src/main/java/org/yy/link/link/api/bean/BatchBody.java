package org.yy.link.link.api.bean;

import java.util.List;

import org.yy.link.bean.Link;

/**
 * 批量操作的实体类，用于移动和批量删除书签
 */
public class BatchBody {

  /** 移动的源目录 */
  public String from;

  /** 移动到的目标目录 */
  public String to;

  /** 移动或者删除的书签列表 */
  public List<Link> links;

}
