/*
 * Holds one screen-lock component record as seventeen Gson-mapped fields: display data (name,
 * icon, jump target and mode), two enum-typed choices, audit users and times, a version, search
 * distance and score values, and two free-form Object payloads. Every field has a fluent setter
 * that returns this, a plain getter and a void setter, and all three touch the same field. The
 * nested enums carry their own Gson TypeAdapters, so JSON text is matched to constants through
 * fromValue, and unknown text becomes null instead of an error. equals, hashCode and toString all
 * cover the full set of seventeen fields.
 */
package com.sd.showsda.entity.sd;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.IOException;
import java.util.Objects;

import org.threeten.bp.OffsetDateTime;

/**
 * Every field starts as null, so an instance from the no-arg constructor has no values until
 * setters or Gson fill them, and no field is checked when it is assigned.
 */
@ApiModel(description = "新增锁屏组件表(rediscache)响应体")
public class ScreenLockModuleInfoDTO {
  /**
   * Gson reads and writes this field under the annotated key, so renaming the Java field alone
   * does not change the JSON key.
   */
  @SerializedName("componentIcon")
  private String componentIcon = null;

  @SerializedName("componentName")
  private String componentName = null;

  @SerializedName("componentTypeEnum")
  private ComponentTypeEnumEnum componentTypeEnum = null;

  /**
   * OffsetDateTime equality compares both the local date-time and the offset, so two records
   * holding the same instant in different offsets are not equal under equals below.
   */
  @SerializedName("createTime")
  private OffsetDateTime createTime = null;

  @SerializedName("createUser")
  private String createUser = null;

  @SerializedName("defaultComponentStateEnum")
  private DefaultComponentStateEnumEnum defaultComponentStateEnum = null;

  /**
   * Boxed Double and Float keep null distinct from zero. Objects.equals on them uses Double.equals
   * and Float.equals, which treat NaN as equal to NaN and 0.0 as different from -0.0.
   */
  @SerializedName("esDistance")
  private Double esDistance = null;

  @SerializedName("esScore")
  private Float esScore = null;

  /**
   * Typed as Object, so Gson fills it with whatever generic structure the JSON holds (maps, lists,
   * strings, numbers, booleans). equals, hashCode and toString then rely on those values' own
   * implementations, and the same holds for selectExtraData.
   */
  @SerializedName("extraData")
  private Object extraData = null;

  @SerializedName("flag")
  private Integer flag = null;

  @SerializedName("jumpAddress")
  private String jumpAddress = null;

  @SerializedName("jumpMode")
  private String jumpMode = null;

  @SerializedName("modifyTime")
  private OffsetDateTime modifyTime = null;

  @SerializedName("modifyUser")
  private String modifyUser = null;

  /**
   * As a boxed Integer, an unset id is null rather than 0, and equals compares it by value, not by
   * reference.
   */
  @SerializedName("screenLockModuleInfoId")
  private Integer screenLockModuleInfoId = null;

  @SerializedName("selectExtraData")
  private Object selectExtraData = null;

  @SerializedName("version")
  private Integer version = null;

  /**
   * Two instances are equal only when their classes match exactly and all seventeen fields are
   * pairwise equal, with null equal only to null.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ScreenLockModuleInfoDTO screenLockModuleInfoDTO = (ScreenLockModuleInfoDTO) o;
    return Objects.equals(this.componentIcon, screenLockModuleInfoDTO.componentIcon) &&
        Objects.equals(this.componentName, screenLockModuleInfoDTO.componentName) &&
        Objects.equals(this.componentTypeEnum, screenLockModuleInfoDTO.componentTypeEnum) &&
        Objects.equals(this.createTime, screenLockModuleInfoDTO.createTime) &&
        Objects.equals(this.createUser, screenLockModuleInfoDTO.createUser) &&
        Objects.equals(this.defaultComponentStateEnum, screenLockModuleInfoDTO.defaultComponentStateEnum) &&
        Objects.equals(this.esDistance, screenLockModuleInfoDTO.esDistance) &&
        Objects.equals(this.esScore, screenLockModuleInfoDTO.esScore) &&
        Objects.equals(this.extraData, screenLockModuleInfoDTO.extraData) &&
        Objects.equals(this.flag, screenLockModuleInfoDTO.flag) &&
        Objects.equals(this.jumpAddress, screenLockModuleInfoDTO.jumpAddress) &&
        Objects.equals(this.jumpMode, screenLockModuleInfoDTO.jumpMode) &&
        Objects.equals(this.modifyTime, screenLockModuleInfoDTO.modifyTime) &&
        Objects.equals(this.modifyUser, screenLockModuleInfoDTO.modifyUser) &&
        Objects.equals(this.screenLockModuleInfoId, screenLockModuleInfoDTO.screenLockModuleInfoId) &&
        Objects.equals(this.selectExtraData, screenLockModuleInfoDTO.selectExtraData) &&
        Objects.equals(this.version, screenLockModuleInfoDTO.version);
  }

  /**
   * Prints one "name: value" line per field under a class header, and multi-line values such as
   * extraData are indented further through toIndentedString.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ScreenLockModuleInfoDTO {\n");
    
    sb.append("    componentIcon: ").append(toIndentedString(componentIcon)).append("\n");
    sb.append("    componentName: ").append(toIndentedString(componentName)).append("\n");
    sb.append("    componentTypeEnum: ").append(toIndentedString(componentTypeEnum)).append("\n");
    sb.append("    createTime: ").append(toIndentedString(createTime)).append("\n");
    sb.append("    createUser: ").append(toIndentedString(createUser)).append("\n");
    sb.append("    defaultComponentStateEnum: ").append(toIndentedString(defaultComponentStateEnum)).append("\n");
    sb.append("    esDistance: ").append(toIndentedString(esDistance)).append("\n");
    sb.append("    esScore: ").append(toIndentedString(esScore)).append("\n");
    sb.append("    extraData: ").append(toIndentedString(extraData)).append("\n");
    sb.append("    flag: ").append(toIndentedString(flag)).append("\n");
    sb.append("    jumpAddress: ").append(toIndentedString(jumpAddress)).append("\n");
    sb.append("    jumpMode: ").append(toIndentedString(jumpMode)).append("\n");
    sb.append("    modifyTime: ").append(toIndentedString(modifyTime)).append("\n");
    sb.append("    modifyUser: ").append(toIndentedString(modifyUser)).append("\n");
    sb.append("    screenLockModuleInfoId: ").append(toIndentedString(screenLockModuleInfoId)).append("\n");
    sb.append("    selectExtraData: ").append(toIndentedString(selectExtraData)).append("\n");
    sb.append("    version: ").append(toIndentedString(version)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A missing field prints as the text null instead of throwing.
    if (o == null) {
      return "null";
    }
    // Each line break inside the value gains four spaces after it, so "a\nb" becomes "a\n    b"
    // and nested lines line up under this object's fields.
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Assigns the field and returns this, so calls chain: new
   * ScreenLockModuleInfoDTO().componentName("x").flag(0) sets two fields and yields the same
   * instance.
   */
  public ScreenLockModuleInfoDTO componentIcon(String componentIcon) {
    this.componentIcon = componentIcon;
    return this;
  }

  public ScreenLockModuleInfoDTO componentName(String componentName) {
    this.componentName = componentName;
    return this;
  }

  /**
   * Accepts null, which clears the choice, and the nested adapter also leaves this field null for
   * JSON text it does not recognise.
   */
  public ScreenLockModuleInfoDTO componentTypeEnum(ComponentTypeEnumEnum componentTypeEnum) {
    this.componentTypeEnum = componentTypeEnum;
    return this;
  }

  public ScreenLockModuleInfoDTO createTime(OffsetDateTime createTime) {
    this.createTime = createTime;
    return this;
  }

  public ScreenLockModuleInfoDTO createUser(String createUser) {
    this.createUser = createUser;
    return this;
  }

  public ScreenLockModuleInfoDTO defaultComponentStateEnum(DefaultComponentStateEnumEnum defaultComponentStateEnum) {
    this.defaultComponentStateEnum = defaultComponentStateEnum;
    return this;
  }

  public ScreenLockModuleInfoDTO esDistance(Double esDistance) {
    this.esDistance = esDistance;
    return this;
  }

  public ScreenLockModuleInfoDTO esScore(Float esScore) {
    this.esScore = esScore;
    return this;
  }

  public ScreenLockModuleInfoDTO extraData(Object extraData) {
    this.extraData = extraData;
    return this;
  }

  public ScreenLockModuleInfoDTO flag(Integer flag) {
    this.flag = flag;
    return this;
  }

  /**
   * 组件图标
   * @return componentIcon
  **/
  @ApiModelProperty(example = "String", value = "组件图标")
  public String getComponentIcon() {
    return componentIcon;
  }

  /**
   * 组件名称
   * @return componentName
  **/
  @ApiModelProperty(example = "String", value = "组件名称")
  public String getComponentName() {
    return componentName;
  }

  /**
   * 组件类型,{APP:(1,app)},{WEBPAGE:(2,网页)},{MINI_PROGRAM:(0,小程序)}
   * @return componentTypeEnum
  **/
  @ApiModelProperty(example = "(enums:)", value = "组件类型,{APP:(1,app)},{WEBPAGE:(2,网页)},{MINI_PROGRAM:(0,小程序)}")
  public ComponentTypeEnumEnum getComponentTypeEnum() {
    return componentTypeEnum;
  }

  /**
   * 创建时间(create_time)
   * @return createTime
  **/
  @ApiModelProperty(example = "LocalDateTime", value = "创建时间(create_time)")
  public OffsetDateTime getCreateTime() {
    return createTime;
  }

  /**
   * 创建人(create_user)
   * @return createUser
  **/
  @ApiModelProperty(example = "Long", value = "创建人(create_user)")
  public String getCreateUser() {
    return createUser;
  }

  /**
   * 是否是默认组件,{NO:(1,否)},{YES:(0,是)}
   * @return defaultComponentStateEnum
  **/
  @ApiModelProperty(example = "(enums:)", value = "是否是默认组件,{NO:(1,否)},{YES:(0,是)}")
  public DefaultComponentStateEnumEnum getDefaultComponentStateEnum() {
    return defaultComponentStateEnum;
  }

  /**
   * es距离映射字段
   * @return esDistance
  **/
  @ApiModelProperty(example = "Double", value = "es距离映射字段")
  public Double getEsDistance() {
    return esDistance;
  }

  /**
   * es结果得分字段
   * @return esScore
  **/
  @ApiModelProperty(example = "Float", value = "es结果得分字段")
  public Float getEsScore() {
    return esScore;
  }

  /**
   * extraData
   * @return extraData
  **/
  @ApiModelProperty(example = "\"Object\"", value = "extraData")
  public Object getExtraData() {
    return extraData;
  }

  /**
   * 是否删除(flag,0否1是)
   * @return flag
  **/
  @ApiModelProperty(example = "Integer", value = "是否删除(flag,0否1是)")
  public Integer getFlag() {
    return flag;
  }

  /**
   * 跳转地址
   * @return jumpAddress
  **/
  @ApiModelProperty(example = "String", value = "跳转地址")
  public String getJumpAddress() {
    return jumpAddress;
  }

  /**
   * 跳转方式
   * @return jumpMode
  **/
  @ApiModelProperty(example = "String", value = "跳转方式")
  public String getJumpMode() {
    return jumpMode;
  }

  /**
   * 更新时间(modify_time)
   * @return modifyTime
  **/
  @ApiModelProperty(example = "LocalDateTime", value = "更新时间(modify_time)")
  public OffsetDateTime getModifyTime() {
    return modifyTime;
  }

  /**
   * 更新人(modify_user)
   * @return modifyUser
  **/
  @ApiModelProperty(example = "Long", value = "更新人(modify_user)")
  public String getModifyUser() {
    return modifyUser;
  }

  /**
   * 新增锁屏组件表编号
   * @return screenLockModuleInfoId
  **/
  @ApiModelProperty(example = "Integer", value = "新增锁屏组件表编号")
  public Integer getScreenLockModuleInfoId() {
    return screenLockModuleInfoId;
  }

  /**
   * selectExtraData
   * @return selectExtraData
  **/
  @ApiModelProperty(example = "\"Object\"", value = "selectExtraData")
  public Object getSelectExtraData() {
    return selectExtraData;
  }

  /**
   * 乐观锁版本号
   * @return version
  **/
  @ApiModelProperty(example = "Integer", value = "乐观锁版本号")
  public Integer getVersion() {
    return version;
  }

  @Override
  public int hashCode() {
    // Hashes the same seventeen fields that equals compares, so equal instances get equal hashes.
    // Changing a field after the instance is put into a hash-based collection changes its hash.
    return Objects.hash(componentIcon, componentName, componentTypeEnum, createTime, createUser, defaultComponentStateEnum, esDistance, esScore, extraData, flag, jumpAddress, jumpMode, modifyTime, modifyUser, screenLockModuleInfoId, selectExtraData, version);
  }

  public ScreenLockModuleInfoDTO jumpAddress(String jumpAddress) {
    this.jumpAddress = jumpAddress;
    return this;
  }

  public ScreenLockModuleInfoDTO jumpMode(String jumpMode) {
    this.jumpMode = jumpMode;
    return this;
  }

  public ScreenLockModuleInfoDTO modifyTime(OffsetDateTime modifyTime) {
    this.modifyTime = modifyTime;
    return this;
  }

  public ScreenLockModuleInfoDTO modifyUser(String modifyUser) {
    this.modifyUser = modifyUser;
    return this;
  }

  public ScreenLockModuleInfoDTO screenLockModuleInfoId(Integer screenLockModuleInfoId) {
    this.screenLockModuleInfoId = screenLockModuleInfoId;
    return this;
  }

  public ScreenLockModuleInfoDTO selectExtraData(Object selectExtraData) {
    this.selectExtraData = selectExtraData;
    return this;
  }

  /**
   * Bean-style counterpart of the fluent method: it writes the same field and returns nothing.
   */
  public void setComponentIcon(String componentIcon) {
    this.componentIcon = componentIcon;
  }

  public void setComponentName(String componentName) {
    this.componentName = componentName;
  }

  public void setComponentTypeEnum(ComponentTypeEnumEnum componentTypeEnum) {
    this.componentTypeEnum = componentTypeEnum;
  }

  public void setCreateTime(OffsetDateTime createTime) {
    this.createTime = createTime;
  }

  public void setCreateUser(String createUser) {
    this.createUser = createUser;
  }

  public void setDefaultComponentStateEnum(DefaultComponentStateEnumEnum defaultComponentStateEnum) {
    this.defaultComponentStateEnum = defaultComponentStateEnum;
  }

  public void setEsDistance(Double esDistance) {
    this.esDistance = esDistance;
  }

  public void setEsScore(Float esScore) {
    this.esScore = esScore;
  }

  public void setExtraData(Object extraData) {
    this.extraData = extraData;
  }

  public void setFlag(Integer flag) {
    this.flag = flag;
  }

  public void setJumpAddress(String jumpAddress) {
    this.jumpAddress = jumpAddress;
  }

  public void setJumpMode(String jumpMode) {
    this.jumpMode = jumpMode;
  }

  public void setModifyTime(OffsetDateTime modifyTime) {
    this.modifyTime = modifyTime;
  }

  public void setModifyUser(String modifyUser) {
    this.modifyUser = modifyUser;
  }

  public void setScreenLockModuleInfoId(Integer screenLockModuleInfoId) {
    this.screenLockModuleInfoId = screenLockModuleInfoId;
  }

  public void setSelectExtraData(Object selectExtraData) {
    this.selectExtraData = selectExtraData;
  }

  public void setVersion(Integer version) {
    this.version = version;
  }

  /**
   * Fluent setter for version; like the others it stores the given value as is, including null.
   */
  public ScreenLockModuleInfoDTO version(Integer version) {
    this.version = version;
    return this;
  }

  /**
   * 组件类型
   */
  @JsonAdapter(ComponentTypeEnumEnum.Adapter.class)
  public enum ComponentTypeEnumEnum {
    /**
     * Each constant's wire value equals its own name, so JSON text must be exactly APP, WEBPAGE or
     * MINI_PROGRAM to be recognised.
     */
    APP("APP"),
    WEBPAGE("WEBPAGE"),
    MINI_PROGRAM("MINI_PROGRAM");

    private String value;

    ComponentTypeEnumEnum(String value) {
      this.value = value;
    }

    /**
     * Scans all constants in order and compares wire values with String.equals, so matching is
     * case-sensitive: "APP" returns APP, while "app" or null falls through to null.
     */
    public static ComponentTypeEnumEnum fromValue(String text) {
      for (ComponentTypeEnumEnum b : ComponentTypeEnumEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      // Returns the wire value, which is what the outer class's toString prints for this field.
      return String.valueOf(value);
    }

    /**
     * The JsonAdapter annotation binds this adapter to the enum, so Gson uses it for every field
     * of this type in place of its built-in enum handling.
     */
    public static class Adapter extends TypeAdapter<ComponentTypeEnumEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final ComponentTypeEnumEnum enumeration) throws IOException {
        // Writes the wire value as a JSON string, so WEBPAGE goes out as "WEBPAGE".
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public ComponentTypeEnumEnum read(final JsonReader jsonReader) throws IOException {
        // Reads the next token as a string. Because fromValue returns null when nothing matches,
        // an unexpected value such as "LINK" gives a null field instead of a failed parse.
        String value = jsonReader.nextString();
        return ComponentTypeEnumEnum.fromValue(String.valueOf(value));
      }
    }
  }

  /**
   * 是否是默认组件
   */
  @JsonAdapter(DefaultComponentStateEnumEnum.Adapter.class)
  public enum DefaultComponentStateEnumEnum {
    /**
     * Follows the same pattern as the component type enum, with wire values of exactly NO and YES.
     */
    NO("NO"),
    YES("YES");

    private String value;

    DefaultComponentStateEnumEnum(String value) {
      this.value = value;
    }

    /**
     * Exact, case-sensitive lookup, so "YES" gives YES while "yes" gives null.
     */
    public static DefaultComponentStateEnumEnum fromValue(String text) {
      for (DefaultComponentStateEnumEnum b : DefaultComponentStateEnumEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    public static class Adapter extends TypeAdapter<DefaultComponentStateEnumEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final DefaultComponentStateEnumEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public DefaultComponentStateEnumEnum read(final JsonReader jsonReader) throws IOException {
        // Text that matches no constant leaves defaultComponentStateEnum null on the record.
        String value = jsonReader.nextString();
        return DefaultComponentStateEnumEnum.fromValue(String.valueOf(value));
      }
    }
  }
}
