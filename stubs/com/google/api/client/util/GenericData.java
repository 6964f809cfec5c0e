// Stand-in for the HTTP client library's GenericData: a map whose keys are the @Key fields of the subclass plus any unknown keys.
package com.google.api.client.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.Key;

/**
 * Keys that name an {@code @Key} field read and write that field; other keys live in
 * {@link #unknownKeys}. Iteration gives the non-null fields in declaration order (superclass
 * fields first), then the unknown keys in insertion order.
 */
public class GenericData extends AbstractMap<String, Object> implements Cloneable {
  private static final Map<Class<?>, Map<String, Field>> FIELDS = new ConcurrentHashMap<>();

  /** Keys with no field of their own, in the order they were set. */
  public Map<String, Object> unknownKeys = new LinkedHashMap<>();

  public GenericData() {
  }

  /** The {@code @Key} fields of a class and its superclasses, by JSON name. */
  public static Map<String, Field> keyedFields(Class<?> type) {
    Map<String, Field> fields = FIELDS.get(type);
    if (fields == null) {
      fields = new LinkedHashMap<>();
      List<Class<?>> chain = new ArrayList<>();
      for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
        chain.add(0, c);
      }
      for (Class<?> c : chain) {
        for (Field field : c.getDeclaredFields()) {
          Key key = field.getAnnotation(Key.class);
          if (key == null || Modifier.isStatic(field.getModifiers())) {
            continue;
          }
          field.setAccessible(true);
          fields.put(keyName(field, key), field);
        }
      }
      fields = Collections.unmodifiableMap(fields);
      FIELDS.put(type, fields);
    }
    return fields;
  }

  private static String keyName(Field field, Key key) {
    return "##default".equals(key.value()) ? field.getName() : key.value();
  }

  private Field field(Object name) {
    return name instanceof String ? keyedFields(getClass()).get(name) : null;
  }

  @Override
  public Object get(Object name) {
    Field field = field(name);
    if (field != null) {
      return readField(field, this);
    }
    return unknownKeys.get(name);
  }

  @Override
  public Object put(String name, Object value) {
    Field field = field(name);
    if (field != null) {
      Object old = readField(field, this);
      writeField(field, this, value);
      return old;
    }
    return unknownKeys.put(name, value);
  }

  @Override
  public Object remove(Object name) {
    Field field = field(name);
    // For a keyed field this sets the field to null and returns the old value, whereas the
    // library's GenericData throws UnsupportedOperationException when a field key is removed. A
    // primitive field keeps its value, because writeField ignores null for primitives.
    if (field != null) {
      Object old = readField(field, this);
      writeField(field, this, null);
      return old;
    }
    return unknownKeys.remove(name);
  }

  /** Sets the key's value and returns this object, so calls can be chained. */
  public GenericData set(String name, Object value) {
    put(name, value);
    return this;
  }

  @Override
  public Set<Map.Entry<String, Object>> entrySet() {
    return new AbstractSet<Map.Entry<String, Object>>() {
      @Override
      public Iterator<Map.Entry<String, Object>> iterator() {
        return entries().iterator();
      }

      @Override
      public int size() {
        return entries().size();
      }
    };
  }

  private List<Map.Entry<String, Object>> entries() {
    List<Map.Entry<String, Object>> entries = new ArrayList<>();
    for (Map.Entry<String, Field> e : keyedFields(getClass()).entrySet()) {
      Object value = readField(e.getValue(), this);
      if (value != null) {
        entries.add(new FieldEntry(e.getKey(), e.getValue()));
      }
    }
    for (Map.Entry<String, Object> e : unknownKeys.entrySet()) {
      entries.add(new UnknownEntry(e));
    }
    return entries;
  }

  /** A shallow copy: the fields and the unknown keys are copied, their values shared. */
  @Override
  public Object clone() {
    try {
      // The library's clone deep-copies the field values and the unknown keys' values. Here the
      // copy and this object share mutable values such as lists.
      GenericData copy = (GenericData) super.clone();
      copy.unknownKeys = new LinkedHashMap<>(unknownKeys);
      return copy;
    } catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }

  public static Object readField(Field field, Object target) {
    try {
      return field.get(target);
    } catch (IllegalAccessException e) {
      throw new IllegalArgumentException(e);
    }
  }

  public static void writeField(Field field, Object target, Object value) {
    try {
      // Null for a primitive field is dropped silently and leaves the field unchanged. Passing it
      // on would make reflection's Field.set throw IllegalArgumentException.
      if (value == null && field.getType().isPrimitive()) {
        return;
      }
      field.set(target, value);
    } catch (IllegalAccessException e) {
      throw new IllegalArgumentException(e);
    }
  }

  private final class FieldEntry implements Map.Entry<String, Object> {
    private final String name;
    private final Field field;

    FieldEntry(String name, Field field) {
      this.name = name;
      this.field = field;
    }

    @Override
    public String getKey() {
      return name;
    }

    @Override
    public Object getValue() {
      return readField(field, GenericData.this);
    }

    @Override
    public Object setValue(Object value) {
      Object old = getValue();
      writeField(field, GenericData.this, value);
      return old;
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof Map.Entry && name.equals(((Map.Entry<?, ?>) o).getKey())
          && java.util.Objects.equals(getValue(), ((Map.Entry<?, ?>) o).getValue());
    }

    @Override
    public int hashCode() {
      return name.hashCode() ^ java.util.Objects.hashCode(getValue());
    }
  }

  private static final class UnknownEntry implements Map.Entry<String, Object> {
    private final Map.Entry<String, Object> entry;

    UnknownEntry(Map.Entry<String, Object> entry) {
      this.entry = entry;
    }

    @Override
    public String getKey() {
      return entry.getKey();
    }

    @Override
    public Object getValue() {
      return entry.getValue();
    }

    @Override
    public Object setValue(Object value) {
      return entry.setValue(value);
    }

    @Override
    public boolean equals(Object o) {
      return entry.equals(o);
    }

    @Override
    public int hashCode() {
      return entry.hashCode();
    }
  }
}
