/*
 * Stand-in for the base adapters' mapper of the data binding library (not served): it maps nothing.
 */
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
