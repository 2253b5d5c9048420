/*
 * Finds least-weight routes over a Graph's directed edges. The constructor groups edges by source
 * once, execute fills the distance and predecessor maps from one source, and getPath walks those
 * maps back from a target. Call execute before getPath, since each execute replaces earlier
 * results. Vertices match by id through equals and hashCode.
 */
package com.beldevio.kllrt.Algorithm;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

/**
 * Shortest paths by total edge weight from one source over a graph's directed edges.
 */
public class DijkstraAlgorithm {
    /**
     * Edges keyed by source vertex; a vertex with no outgoing edge has no key here.
     */
    private final Map<Vertex, List<Edge>> outgoing = new HashMap<>();
    private final Map<Vertex, Integer> distance = new HashMap<>();
    private final Map<Vertex, Vertex> predecessors = new HashMap<>();

    public DijkstraAlgorithm(Graph graph) {
        for (Edge edge : graph.getEdges()) {
            List<Edge> list = outgoing.get(edge.getSource());
            if (list == null) {
                list = new ArrayList<>();
                outgoing.put(edge.getSource(), list);
            }
            list.add(edge);
        }
    }

    /**
     * Works out the least total weight from source to every vertex it reaches; a null source
     * reaches nothing.
     */
    public void execute(Vertex source) {
        distance.clear();
        predecessors.clear();
        if (source == null) {
            return;
        }
        distance.put(source, 0);
        // A vertex can be queued more than once: with A to B weight 5, A to C 2 and C to B 1, B is
        // queued at 5, then again at 3 once C is polled.
        PriorityQueue<Map.Entry<Vertex, Integer>> queue = new PriorityQueue<>(Map.Entry.comparingByValue());
        queue.add(new AbstractMap.SimpleEntry<>(source, 0));
        while (!queue.isEmpty()) {
            Map.Entry<Vertex, Integer> head = queue.poll();
            Vertex node = head.getKey();
            int dist = head.getValue();
            // Entries above the best known distance are leftovers, like B at 5 above, and are
            // skipped; a vertex without outgoing edges has nothing to relax.
            if (dist > distance.get(node) || !outgoing.containsKey(node)) {
                continue;
            }
            for (Edge edge : outgoing.get(node)) {
                Vertex target = edge.getDestination();
                int newDist = dist + edge.getWeight();
                Integer known = distance.get(target);
                if (known == null || newDist < known) {
                    distance.put(target, newDist);
                    predecessors.put(target, node);
                    queue.add(new AbstractMap.SimpleEntry<>(target, newDist));
                }
            }
        }
    }

    /**
     * The path from the source to target, source first, or null when target is not reached.
     */
    public LinkedList<Vertex> getPath(Vertex target) {
        if (target == null || !distance.containsKey(target)) {
            return null;
        }
        LinkedList<Vertex> path = new LinkedList<>();
        Vertex step = target;
        path.add(step);
        // The source never gets a predecessor, so the walk stops there; a target equal to the
        // source gives a one-vertex path.
        while (predecessors.containsKey(step)) {
            step = predecessors.get(step);
            path.add(step);
        }
        Collections.reverse(path);
        return path;
    }
}
