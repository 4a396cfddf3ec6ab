/*
 * Stand-in for the data binding runtime's mapper (androidx.databinding:databinding-runtime, not
 * served): only the member the app's DataBinderMapperImpl overrides. No view binding is generated.
 */
package androidx.databinding;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /** The mappers of the libraries this one depends on; none by default. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
