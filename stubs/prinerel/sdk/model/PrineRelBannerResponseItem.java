// Stand-in for the PrineRel mediation SDK (not served by any registry): one ad zone of the ad server's answer.
package prinerel.sdk.model;

public class PrineRelBannerResponseItem {
    public String AdSpaceId;
    public String PlacementId;
    public String ZoneType;
    public int ZoneSize;
    public double BidScore;
}
