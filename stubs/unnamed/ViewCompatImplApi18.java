// Stand-in for the support library's transition ViewUtilsApi18 (relocated): the API 18 step of ViewCompatImpl; of its members the app calls only the inherited ones.
package unnamed;

public class ViewCompatImplApi18 extends ViewCompatImpl {
}
