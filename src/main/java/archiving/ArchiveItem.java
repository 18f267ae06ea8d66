/*
 * One archive entry built on 7-Zip-JBinding types: extraction writes the entry's bytes into an
 * ISequentialOutStream and reports an ExtractOperationResult.
 */
package archiving;

import net.sf.sevenzipjbinding.ExtractOperationResult;
import net.sf.sevenzipjbinding.ISequentialOutStream;
import net.sf.sevenzipjbinding.SevenZipException;

/**
 * One entry of an {@link Archive}: its path, whether it is a folder, and extraction of its data
 * into a stream, optionally with the archive password.
 */
public interface ArchiveItem {

    ExtractOperationResult extract(ISequentialOutStream outStream) throws SevenZipException;

    /**
     * Same as extract, but passes the password needed for encrypted entries.
     */
    ExtractOperationResult extractTo(ISequentialOutStream outStream, String password) throws SevenZipException;

    boolean isFolder() throws SevenZipException;

    String getPath() throws SevenZipException;
}
