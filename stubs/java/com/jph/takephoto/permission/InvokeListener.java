// Stand-in for TakePhoto (com.jph.takephoto), which no registry here serves: asked before each pick
// whether the pick may run.
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
