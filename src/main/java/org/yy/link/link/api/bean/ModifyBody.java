package org.yy.link.link.api.bean;

import org.yy.link.bean.Link;

/**
 * 修改书签的实体类
 */
public class ModifyBody {
  /** 从什么样的书签修改 */
  public Link from;

  /** 修改为什么样的书签 */
  public Link to;
}
