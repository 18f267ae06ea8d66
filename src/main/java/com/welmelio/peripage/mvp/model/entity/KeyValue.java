/*
 * String pair mapped to the capitalised JSON keys "Key" and "Value". The empty constructor lets
 * Gson create an instance before filling the fields, and the two-argument constructor sets both
 * fields at once.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KeyValue implements Serializable {

  @SerializedName("Key")
  private String Key;
  @SerializedName("Value")
  private String Value;

  public KeyValue() {

  }

  public KeyValue(String key, String value) {
    this.Key = key;
    this.Value = value;
  }

  public String getKey() {
    return Key;
  }

  public String getValue() {
    return Value;
  }

  public void setKey(String Key) {
    this.Key = Key;
  }

  public void setValue(String Value) {
    this.Value = Value;
  }
}
