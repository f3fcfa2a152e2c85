// Stand-in for com.leanplum.messagetemplates.MessageTemplate (Leanplum SDK 6/7 API), written from
// the app's callers (ModalImageText), on top of the served Leanplum 5.4.0: a custom in-app message
// with its name, its default arguments and how it is shown and dismissed.
package com.leanplum.messagetemplates;

import android.content.Context;
import com.leanplum.ActionArgs;
import com.leanplum.ActionContext;

public interface MessageTemplate {
  String getName();

  ActionArgs createActionArgs(Context context);

  boolean present(ActionContext actionContext);

  boolean dismiss(ActionContext actionContext);
}
