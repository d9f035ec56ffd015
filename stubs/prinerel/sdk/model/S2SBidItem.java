// Stand-in for the PrineRel mediation SDK (not served by any registry): server-to-server bid data.
package prinerel.sdk.model;

public class S2SBidItem {
}
