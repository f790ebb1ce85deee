// Stand-in for androidx databinding's DataBinderMapper (androidx.databinding.DataBinderMapper): a() lists the mappers
// this one depends on (collectDependencies).
package e.l;

import java.util.List;

public abstract class a {
    public abstract List<a> a();
}
