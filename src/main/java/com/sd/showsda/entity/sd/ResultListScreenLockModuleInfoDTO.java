/*
 * Holds a Gson-mapped response envelope: a code string, a message string and a list of
 * ScreenLockModuleInfoDTO records. Fluent setters return this so that calls chain, and they sit
 * beside plain getters and setters. equals, hashCode and toString all compare or print the same
 * three fields.
 */
package com.sd.showsda.entity.sd;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ResultListScreenLockModuleInfoDTO {
  @SerializedName("code")
  private String code = null;

  @SerializedName("data")
  private List<ScreenLockModuleInfoDTO> data = null;

  @SerializedName("msg")
  private String msg = null;

  /**
   * Creates the list on the first add, so a fresh instance whose data is null can be appended to.
   * After data(...) or setData, items go into the list that was passed in, and add throws if that
   * list is unmodifiable.
   */
  public ResultListScreenLockModuleInfoDTO addDataItem(ScreenLockModuleInfoDTO dataItem) {
    if (this.data == null) {
      this.data = new ArrayList<ScreenLockModuleInfoDTO>();
    }
    this.data.add(dataItem);
    return this;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Because classes are compared with getClass, a subclass instance is never equal to this
    // class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResultListScreenLockModuleInfoDTO resultListScreenLockModuleInfoDTO = (ResultListScreenLockModuleInfoDTO) o;
    // The comparison is null-safe, but a null list and an empty list are not equal here.
    return Objects.equals(this.code, resultListScreenLockModuleInfoDTO.code) &&
        Objects.equals(this.data, resultListScreenLockModuleInfoDTO.data) &&
        Objects.equals(this.msg, resultListScreenLockModuleInfoDTO.msg);
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ResultListScreenLockModuleInfoDTO {\n");
    
    sb.append("    code: ").append(toIndentedString(code)).append("\n");
    sb.append("    data: ").append(toIndentedString(data)).append("\n");
    sb.append("    msg: ").append(toIndentedString(msg)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Indents each embedded line break, so nested text "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

  public ResultListScreenLockModuleInfoDTO code(String code) {
    this.code = code;
    return this;
  }

  public ResultListScreenLockModuleInfoDTO data(List<ScreenLockModuleInfoDTO> data) {
    this.data = data;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getCode() {
    return code;
  }

  @ApiModelProperty(value = "")
  public List<ScreenLockModuleInfoDTO> getData() {
    return data;
  }

  @ApiModelProperty(value = "")
  public String getMsg() {
    return msg;
  }

  @Override
  public int hashCode() {
    return Objects.hash(code, data, msg);
  }

  public ResultListScreenLockModuleInfoDTO msg(String msg) {
    this.msg = msg;
    return this;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setData(List<ScreenLockModuleInfoDTO> data) {
    this.data = data;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }
}
