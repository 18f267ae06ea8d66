/*
 * Represents one archive entry by its index and answers every query by fetching the archive
 * through getOpenArchive, so each call fails with SevenZipException once the archive is closed.
 * Extraction goes through extractSlow, which writes that entry's data to the given stream and
 * returns the operation's result.
 */
package archive;

import net.sf.sevenzipjbinding.ExtractOperationResult;
import net.sf.sevenzipjbinding.ISequentialOutStream;
import net.sf.sevenzipjbinding.PropID;
import net.sf.sevenzipjbinding.SevenZipException;

public class SevenZipItem implements archiving.ArchiveItem {

    private final SevenZipArchive archive;
    private final int index;

    public SevenZipItem(SevenZipArchive archive, int index) {
        this.archive = archive;
        this.index = index;
    }

    @Override
    public ExtractOperationResult extract(ISequentialOutStream inOutStream) throws SevenZipException {
        return archive.getOpenArchive().extractSlow(index, inOutStream);
    }

    @Override
    public ExtractOperationResult extractTo(ISequentialOutStream inOutStream, String path) throws SevenZipException {
        // The string is forwarded unchanged as the third argument of the three-argument
        // extractSlow overload.
        return archive.getOpenArchive().extractSlow(index,inOutStream,path);
    }

    @Override
    public boolean isFolder() throws SevenZipException {
        // The property comes back as an Object and is cast and unboxed to boolean.
        return (Boolean) archive.getOpenArchive().getProperty(index, PropID.IS_FOLDER);
    }

    @Override
    public String getPath() throws SevenZipException {
        return archive.getOpenArchive().getStringProperty(index, PropID.PATH);
    }
}
