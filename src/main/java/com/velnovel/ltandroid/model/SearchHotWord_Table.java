package com.velnovel.ltandroid.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * This is generated code. Please do not modify. This is used by generated code located in the
 * package.
 */
public final class SearchHotWord_Table {
  /**
   * Creates a converter to allow the {@link SearchHotWord} object to reference aliases in queries
   * (as in, a {@link TypeConverter}).
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    // Lets content-provider code turn a column name into this table's property.
    @Override
    public IProperty fromName(String name) {
      return SearchHotWord_Table.getProperty(name);
    }
  };

  public static final Property<String> name = new Property<>(SearchHotWord.class, "name");

  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{name};
  }

  public static BaseProperty getProperty(String columnName) {
    // The name is quoted before matching, so both name and `name` resolve. Any other column throws
    // IllegalArgumentException, including a column that belongs to another table.
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`name`": {
        return name;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
