#!/usr/bin/env python3
"""Dev helper: resolves a merge conflict in kept-out.txt. A first-commit file stays kept out only
if both sides keep it out; the entries (with their reasons) of either side that cover exactly
such files are kept. usage (during a conflicted merge): tools/merge-kept-out.py"""
import os, subprocess
FIRST = "58331008a8baecf3c773e99aeddf262f6a87cbd8"
root = "src/main/java/"
files = [f[len(root):] for f in subprocess.run(["git", "ls-tree", "-r", "--name-only", FIRST, root],
         capture_output=True, text=True, check=True).stdout.split()]

def side(stage):
    text = subprocess.run(["git", "show", f":{stage}:kept-out.txt"], capture_output=True, text=True, check=True).stdout
    return text.splitlines()

def cover(path):
    return {f for f in files if f == path or f.startswith(path + "/")}

def has_new_files(path):
    """A folder that now also holds files added after the first commit cannot be kept out whole."""
    for d, _, names in os.walk(root + path):
        for n in names:
            if os.path.join(d, n)[len(root):] not in files:
                return True
    return False

def entries(lines):
    out = {}
    for l in lines:
        if not l.strip() or l.lstrip().startswith("#"):
            continue
        path = l.split("#")[0].strip()
        out[path] = l
    return out

ours, theirs = entries(side(2)), entries(side(3))
keep = set().union(*[cover(p) for p in ours]) & set().union(*[cover(p) for p in theirs])
header = [l for l in side(2) if l.lstrip().startswith("#")]
result, covered = [], set()
cands = {**theirs, **ours}
for p, l in cands.items():
    if "#" not in l and "#" in theirs.get(p, ""):
        cands[p] = theirs[p]
for p in sorted(cands, key=lambda p: (p.count("/"), p)):
    c = cover(p)
    if c and c <= keep and not c <= covered and not has_new_files(p):
        result.append(cands[p])
        covered |= c
result.sort(key=lambda l: l.split("#")[0].strip())
open("kept-out.txt", "w").write("\n".join(header + result) + "\n")
print(f"{len(result)} entries, {len(keep)} files kept out")
