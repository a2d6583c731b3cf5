package tw.gov.prilerix.trip.collection;

/**
 * A saved place as its row shows it; model2.CollectionResponse.CollectionItem is one: name,
 * image, section id and section type (1 landmark, 2 dining, 3 lodging, 4 event).
 */
public interface CollectionData {
    String getName();

    String getImagePath();

    Integer getId();

    Integer getType();
}
