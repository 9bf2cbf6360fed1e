/*
 * Plain holder for one displayable entry: a name, label, URL, caption and icon, each set and read
 * directly with no checks and no persistence. Every field is null until its setter runs.
 */
package com.milazo.android.girls.model;

import android.graphics.drawable.Drawable;

public class DisplayItem {
  private String name;
  private String label;
  private String url;
  private String caption;
  private Drawable icon;

  public String getName() {
    return name;
  }

  public void setIcon(Drawable icon) {
    this.icon = icon;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public Drawable getIcon() {
    return icon;
  }

  public void setCaption(String caption) {
    this.caption = caption;
  }
}
