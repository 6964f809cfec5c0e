package unnamed;

@Injectable
public final class ComponentModule {
    @Inject
    public ComponentModule() {
    }
}
