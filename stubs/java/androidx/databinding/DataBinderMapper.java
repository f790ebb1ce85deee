// Stand-in for androidx databinding's DataBinderMapper (androidx.databinding.DataBinderMapper): collectDependencies()
// lists the mappers this one depends on.
package androidx.databinding;

import java.util.List;

public abstract class DataBinderMapper {
    public abstract List<DataBinderMapper> collectDependencies();
}
