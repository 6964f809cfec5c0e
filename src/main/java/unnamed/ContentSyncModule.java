package unnamed;

/**
 * Injectable module with no bindings or state.
 */
@Injectable
public final class ContentSyncModule {

  @Injected
  public ContentSyncModule() {}
}
