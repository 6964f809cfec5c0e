package unnamed;

/**
 * The purchase flow that the payments screen starts once SKU details are known. The payments
 * screen only holds one; no purchase is started while billing answers unpaid.
 */
public final class FlowController {
}
