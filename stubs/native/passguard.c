/* Stand-in for the secure-keyboard vendor's native library libPassGuard, which no registry serves:
   SysClientJsImpl's System.loadLibrary("PassGuard") only needs a library of that name to load. */
