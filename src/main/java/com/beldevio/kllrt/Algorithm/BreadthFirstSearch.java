/*
 * Finds every simple path from a start vertex to an end vertex in a directed graph by walking the
 * graph recursively, at most 20 edges deep. The constructor copies the graph's vertex and edge
 * lists, execute records the start, and Multiple must come after execute because it seeds the path
 * with that start. One shared path list is extended and shrunk as the walk goes, and a copy is
 * stored each time the end vertex is reached.
 */
package com.beldevio.kllrt.Algorithm;

import java.util.ArrayList;
import java.util.List;

public class BreadthFirstSearch {

    private final List<Vertex> nodes;
    private final List<Edge> edges;
    private Vertex start;
    private Vertex endNode;
    private List<List<Vertex>> results = new ArrayList<List<Vertex>>();

    public BreadthFirstSearch(Graph graph) {
        // create a copy of the array so that we can operate on this array
        this.nodes = new ArrayList<Vertex>(graph.getVertexes());
        this.edges = new ArrayList<Edge>(graph.getEdges());
    }

    public void execute(Vertex start) {
        this.start = start;
    }

    /**
     * Stores a copy because the caller keeps adding and removing vertices on the same list after
     * this returns.
     */
    private void addResult(List<Vertex> newResult) {
        List<Vertex> result = new ArrayList<Vertex>();
        for (Vertex v : newResult) {
            result.add(v);
        }
        results.add(result);
    }

    public List<List<Vertex>> Multiple(Vertex end)
    {
        results = new ArrayList<List<Vertex>>();
        List<Vertex> visited = new ArrayList<Vertex>();
        visited.add(this.start);

        this.endNode = end;
        // Each recursive call lowers this by one, and the end can still be added at level 1, so
        // with 20 a stored path has at most 21 vertices, that is 20 edges.
        final int max = 20;
        BreadthFirst(visited, max);
        return results;
    }

    private List<Vertex> getAdjacentNodes(Vertex v) {
        List<Vertex> result = new ArrayList<Vertex>();
        for (Edge e : edges) {
            if (e.getSource().equals(v)) {
                result.add(e.getDestination());
            }
        }
        return result;
    }

    private void BreadthFirst(List<Vertex> visited, int level) {
        if (level == 0) {
            return;
        }

        // Edges are directed: only edges whose source is the path's last vertex are followed.
        List<Vertex> allAdjacent = this.getAdjacentNodes(visited.get(visited.size() - 1));
        for (Vertex adjacent : allAdjacent) {
            // Because of the break, at most one path per step is stored.
            if (!visited.contains(adjacent) && adjacent.equals(this.endNode)) {
                visited.add(adjacent);
                addResult(visited);
                visited.remove(visited.size() - 1);
                break;
            }
        }

        // The end vertex is never recursed through, so each stored path stops where it first
        // reaches the end.
        for (Vertex adjacent : allAdjacent) {
            if (!visited.contains(adjacent) && !adjacent.equals(this.endNode)) {
                visited.add(adjacent);
                BreadthFirst(visited, level - 1);
                visited.remove(visited.size() - 1);
            }
        }
    }
}
