/*
 * Checks that the app's data-binding mapper lists exactly one dependency, the base adapters'
 * DataBinderMapperImpl, compared by exact class.
 */
package com.lanratia.fleetekuser;

import static org.junit.Assert.assertEquals;

import androidx.databinding.DataBinderMapper;
import java.util.List;
import org.junit.Test;

public class DataBinderMapperImplTest {
  @Test
  public void theAppsMapperDependsOnTheBaseAdaptersMapperAlone() {
    List<DataBinderMapper> dependencies = new DataBinderMapperImpl().collectDependencies();
    assertEquals(1, dependencies.size());
    assertEquals(androidx.databinding.library.baseAdapters.DataBinderMapperImpl.class, dependencies.get(0).getClass());
  }
}
