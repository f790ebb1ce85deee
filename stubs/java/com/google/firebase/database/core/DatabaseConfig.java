// Stand-in for Firebase Database's DatabaseConfig (com.google.firebase.database.core.DatabaseConfig): the run loop the
// repo's work is scheduled on (the main looper here, so tests drain it by idling the main looper).
package com.google.firebase.database.core;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public class DatabaseConfig {

    final Executor runLoop = TaskExecutors.MAIN_THREAD;
}
