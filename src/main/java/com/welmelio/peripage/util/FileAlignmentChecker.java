/*
 * Reads the 64-byte ELF header, then every program header entry, and takes the smallest p_align
 * among the PT_LOAD entries. The file counts as aligned when that minimum is at least 16384. A
 * file without the 64-bit ELF magic, or one with no loadable segment, is reported aligned with
 * alignment 0, and an IOException gives not aligned with 0. Field offsets follow the ELF64 layout
 * and the byte order the header names.
 */
package com.welmelio.peripage.util;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Checks whether a native (ELF) file can be loaded on a system with 16KB memory pages: every
 * loadable segment must be aligned to at least 16KB. Files that are not 64-bit ELF files have
 * nothing to check and count as aligned.
 */
public abstract class FileAlignmentChecker {

    private static final long PAGE_SIZE_16KB = 16 * 1024;
    private static final int PT_LOAD = 1;

    public static Result check(File file) {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            byte[] header = new byte[64];
            // Checks the magic bytes 0x7f 'E' 'L' 'F' and class byte 2 (64-bit); a file shorter
            // than 64 bytes also ends up here.
            if (in.read(header) < header.length || header[0] != 0x7f || header[1] != 'E'
                    || header[2] != 'L' || header[3] != 'F' || header[4] != 2) {
                return new Result(true, 0);
            }
            // Byte 5 gives the byte order: 1 little-endian, 2 big-endian.
            ByteOrder order = header[5] == 2 ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN;
            ByteBuffer elf = ByteBuffer.wrap(header).order(order);
            // e_phoff is at 0x20, e_phentsize at 0x36 and e_phnum at 0x38; the two shorts are
            // masked with 0xffff so they read as unsigned.
            long phOffset = elf.getLong(0x20);
            int phEntrySize = elf.getShort(0x36) & 0xffff;
            int phCount = elf.getShort(0x38) & 0xffff;
            long minAlign = Long.MAX_VALUE;
            byte[] entry = new byte[phEntrySize];
            for (int i = 0; i < phCount; i++) {
                // Entry i starts at e_phoff + i * e_phentsize; the long cast keeps the product
                // from overflowing an int.
                in.seek(phOffset + (long) i * phEntrySize);
                in.readFully(entry);
                ByteBuffer ph = ByteBuffer.wrap(entry).order(order);
                if (ph.getInt(0) == PT_LOAD) {
                    // p_align sits at offset 0x30 of an ELF64 program header; for example,
                    // segments aligned to 4096 and 16384 give a minimum of 4096, so the file is
                    // not aligned.
                    minAlign = Math.min(minAlign, ph.getLong(0x30));
                }
            }
            if (minAlign == Long.MAX_VALUE) {
                return new Result(true, 0);
            }
            return new Result(minAlign >= PAGE_SIZE_16KB, minAlign);
        } catch (IOException e) {
            // An unreadable file cannot be confirmed as aligned.
            return new Result(false, 0);
        }
    }

    public static final class Result {
        public final boolean aligned;
        /** Smallest alignment of the loadable segments, 0 when there are none. */
        public final long alignment;

        Result(boolean aligned, long alignment) {
            this.aligned = aligned;
            this.alignment = alignment;
        }
    }
}
