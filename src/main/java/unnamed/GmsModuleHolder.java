package unnamed;

/** Holds the process's installed {@link GmsModule}; the first one installed stays. */
public final class GmsModuleHolder {
  public static GmsModule instance;

  private GmsModuleHolder() {}
}
