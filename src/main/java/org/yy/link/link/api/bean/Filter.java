/*
 * Payload of FilterApi.get, holding the source and label options as LabelST lists.
 */
package org.yy.link.link.api.bean;

import java.util.List;

import org.yy.link.bean.LabelST;

public class Filter {
  public List<LabelST> sources;
  public List<LabelST> labels;
}
