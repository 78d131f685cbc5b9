// Stand-in for Immersive Portals' chunk loader: a centre and a radius in chunks.
package qouteall.imm_ptl.core.chunk_loading;

public record ChunkLoader(DimensionalChunkPos center, int radius) {
}
