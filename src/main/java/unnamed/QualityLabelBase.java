package unnamed;

/**
 * The option lists of the quality settings 26 (map) and 27 (characters), built by
 * QualityLabels.initQualityLabels when the settings store is first read.
 */
public class QualityLabelBase {

    public static String[] qualityLabels26, qualityLabels27;
}
