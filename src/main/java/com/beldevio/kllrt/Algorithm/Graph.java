/*
 * Holds the vertex and edge lists given at construction and returns those same list objects;
 * DijkstraAlgorithm reads only the edges.
 */
package com.beldevio.kllrt.Algorithm;

import java.util.List;

public class Graph {
    private final List<Vertex> vertexes;
    private final List<Edge> edges;

    public Graph(List<Vertex> vertexes, List<Edge> edges) {
        this.vertexes = vertexes;
        this.edges = edges;
    }

    public List<Vertex> getVertexes() {
        return vertexes;
    }

    public List<Edge> getEdges() {
        return edges;
    }
}
