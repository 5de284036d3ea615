/*
 * Runs every AAR path on the command line, in order, through one jetifier processor built from the
 * default config. Each AAR is written to a ".tmp" sibling, moved over the original, and then given
 * its ".jetified" stamp. An AAR whose stamp is at least as new as the AAR itself is skipped, so a
 * copy newer than its stamp is processed again. Any failure throws IOException and stops the loop,
 * leaving the AARs already handled rewritten and stamped.
 */
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import com.android.tools.build.jetifier.processor.TransformationResult;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Set;

/**
 * Rewrites AARs built on the old android.support classes to androidx, in place, the way AGP's
 * android.enableJetifier does: classes.jar (and libs/*.jar), res/ XML (layouts naming support
 * widgets), AndroidManifest.xml and proguard.txt, by jetifier-processor's default mapping.
 * The build then unpacks the rewritten AAR like any other.
 *
 * A finished AAR gets a "NAME.aar.jetified" stamp beside it, so a build without clean (whose
 * copy-dependencies keeps the already rewritten copy) does not process it again.
 *
 * Run with the JDK's source launcher, jetifier-processor on the class path:
 *   java -cp JETIFIER_CLASSPATH JetifyAars.java AAR...
 */
public class JetifyAars {
    public static void main(String[] args) throws IOException {
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        Processor processor = Processor.Companion.createProcessor4(
                config,
                /* reversedMode */ false,
                /* rewritingSupportLib */ false,
                /* useFallbackIfTypeIsMissing */ true,
                /* allowAmbiguousPackages */ false,
                /* stripSignatures */ true,
                /* dataBindingVersion */ null,
                TimestampsPolicy.Companion.getKEEP_PREVIOUS());

        for (String arg : args) {
            Path aar = Path.of(arg);
            Path stamp = aar.resolveSibling(aar.getFileName() + ".jetified");
            if (Files.exists(stamp)
                    && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0) {
                continue; // already rewritten
            }
            Path out = aar.resolveSibling(aar.getFileName() + ".tmp");
            // A leftover .tmp from a run that stopped midway is removed first.
            Files.deleteIfExists(out);
            TransformationResult result = processor.transform2(
                    Set.of(new FileMapping(aar.toFile(), out.toFile())),
                    /* copyUnmodifiedLibsAlso */ true,
                    /* skipLibsWithAndroidXReferences */ false);
            // The library map is keyed by the input File, so the lookup uses the same aar.toFile()
            // value given in the mapping. A missing or non-file entry is an error rather than a
            // silent skip.
            File written = result.getLibrariesMap().get(aar.toFile());
            if (written == null || !written.isFile()) {
                throw new IOException("jetifier wrote nothing for " + aar);
            }
            // The original is replaced only once output exists, and the stamp is written after the
            // move, so a failure before the stamp leaves the AAR to be processed on the next run.
            Files.move(written.toPath(), aar, StandardCopyOption.REPLACE_EXISTING);
            Files.writeString(stamp, "jetified\n");
            System.out.println("jetified " + aar.getFileName()
                    + (result.getNumberOfLibsModified() > 0 ? "" : " (nothing to rewrite)"));
        }
    }
}
