/*
 * Reads and writes public fields by name through reflection on the runtime class, so subclass
 * fields work too, converting values to and from strings. getVariable formats primitive values
 * with String.valueOf and returns "0" on any failure; setVariable parses the string by the field's
 * type and returns false on failure.
 */
package com.bean.entity;

import java.lang.reflect.Field;

/**
 * 实体对象
 *
 */
public class EntityObject {
	public int id; // 唯一键

	/**
	 * 获取指定属性的值
	 *
	 * @return 值, 基本类型会自动把0返回成"0"
	 */
	public String getVariable(String key) {
		try {
			// getField finds only public fields, including inherited ones such as id; an unknown
			// name throws and ends in the catch.
			Field fi = getClass().getField(key);
			Class<?> type = fi.getType();
			if (type == int.class) {
				return String.valueOf(fi.getInt(this));
			} else if (type == boolean.class) {
				return String.valueOf(fi.getBoolean(this));
			} else if (type == long.class) {
				return String.valueOf(fi.getLong(this));
			} else if (type.isPrimitive()) {
				return String.valueOf(fi.get(this));
			} else {
				// Other field types are cast to String, so a non-String object field fails the cast
				// and yields "0", while a null String returns null.
				return (String) fi.get(this);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "0";
		}
	}

	/**
	 * 为指定属性设定值
	 *
	 * @return 是否成功
	 */
	public boolean setVariable(String key, String value) {
		try {
			// Empty input is refused before any lookup; a null value throws and so returns false.
			if (value.length() == 0) {
				return false;
			} else {
				Field fi = getClass().getField(key);
				Class<?> type = fi.getType();
				if (type == int.class) {
					fi.setInt(this, Integer.parseInt(value));
				} else if (type == boolean.class) {
					fi.setBoolean(this, Boolean.parseBoolean(value));
				} else if (type == short.class) {
					fi.setShort(this, Short.parseShort(value));
				} else if (type == float.class) {
					fi.setFloat(this, Float.parseFloat(value));
				} else if (type == long.class) {
					// A malformed number, e.g. "1.5" for a long field, throws
					// NumberFormatException and returns false.
					fi.set(this, Long.parseLong(value));
				} else if (type == double.class) {
					fi.set(this, Double.parseDouble(value));
				} else {
					fi.set(this, value);
				}
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
